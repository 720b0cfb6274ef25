/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evbedor.XueZhiBao.utils;

class BlankUtils {}
