/*
 * Empty ViewModel; it adds no state or methods of its own.
 */
package com.garrotix.doctor.business.myservice.model;

import androidx.lifecycle.ViewModel;

public class GuidanceDetailViewModel extends ViewModel {

}
