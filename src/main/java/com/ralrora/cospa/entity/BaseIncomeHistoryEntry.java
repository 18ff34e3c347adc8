/*
 * Read-only pair of an income total and a list of history beans; this class never assigns either
 * field, so both stay null unless something outside it sets them.
 */
package com.ralrora.cospa.entity;

import com.ralrora.cospa.bean.IncomeHistoryBean;

import java.util.ArrayList;

public class BaseIncomeHistoryEntry {

    private Double income;
    private ArrayList<IncomeHistoryBean> data;

    public Double getIncome() {
        return income;
    }

    public ArrayList<IncomeHistoryBean> getData() {
        return data;
    }
}
