package com.syvara.videopaint;

/**
 * Keys for data binding expression variables.
 */
public class BR {
    	/**
    	 * Key 0 is the data binding key that stands for all variables.
    	 */
    	public static final int _all = 0;
}
