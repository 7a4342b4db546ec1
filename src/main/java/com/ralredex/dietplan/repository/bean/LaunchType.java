/*
 * Meal slot codes numbered 1 to 4, with no zero value.
 */
package com.ralredex.dietplan.repository.bean;

public interface LaunchType {
    int BREAKFAST = 1;
    int LAUNCH = 2;
    int DINNER = 3;
    int SNACK = 4;
}
