/*
 * Empty package-private class with no fields or methods.
 */
package com.seltevex.cleanboost.activity;

class PlaceholderClass {

}
