/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.draveno.zombie.base;

public class DialogVideoGem {
}
