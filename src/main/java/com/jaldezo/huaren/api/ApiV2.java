/*
 * Declares ApiV2, a public class with no members of any kind.
 */
package com.jaldezo.huaren.api;

public class ApiV2  {
}
