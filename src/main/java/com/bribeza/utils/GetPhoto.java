/*
 * Declares an empty utility class with no fields or methods.
 */
package com.bribeza.utils;

public class GetPhoto {
}
