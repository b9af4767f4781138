/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.seltevex.cleanboost;

public final class CleanBoost {

}
