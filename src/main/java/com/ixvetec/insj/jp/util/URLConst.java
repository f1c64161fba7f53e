/*
 * Declares an empty class with no constants, fields or methods.
 */
package com.ixvetec.insj.jp.util;

public class URLConst {
}
