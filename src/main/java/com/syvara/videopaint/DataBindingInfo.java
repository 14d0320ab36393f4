/*
 * Empty class whose only content is an annotation suppressing unused warnings.
 */
package com.syvara.videopaint;

@SuppressWarnings("unused")
public class DataBindingInfo {
}
