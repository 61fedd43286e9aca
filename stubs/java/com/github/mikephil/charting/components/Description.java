/* Stand-in for MPAndroidChart (com.github.mikephil.charting), no registry serves it: only the members this app calls. */
package com.github.mikephil.charting.components;

/**
 * The chart's description corner; this app only switches it off, and it carries no text here.
 */
public class Description extends ComponentBase {
}
