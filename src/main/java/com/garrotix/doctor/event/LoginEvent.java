package com.garrotix.doctor.event;

/**
 * Posted by AppUser whenever the login state changes.
 */
public class LoginEvent {

    private final boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
