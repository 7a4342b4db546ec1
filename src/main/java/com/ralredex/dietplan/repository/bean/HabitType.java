/*
 * Two habit category codes: CUSTOM is 0 and SYSTEM is 1.
 */
package com.ralredex.dietplan.repository.bean;

public interface HabitType {
    int CUSTOM = 0;
    int SYSTEM = 1;
}
