/*
 * Holds a single token string, exposed only through its getter.
 */
package com.ralrora.cospa.bean;

public class TokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
