/*
 * Pairs an account string with a select flag; both fields have setters, so each row can toggle its
 * flag in place.
 */
package com.ralrora.cospa.bean;

public class CashAccountBean {

    private String account;
    private boolean select;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
