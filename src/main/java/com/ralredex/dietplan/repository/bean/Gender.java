/*
 * Integer gender codes; they start at 1, so 0 is not a gender.
 */
package com.ralredex.dietplan.repository.bean;

public interface Gender {
    int MAN = 1;
    int WOMAN = 2;
}
