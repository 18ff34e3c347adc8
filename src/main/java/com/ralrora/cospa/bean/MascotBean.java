/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.ralrora.cospa.bean;

public class MascotBean {
}
