/*
 * Long identifiers for thirteen habits. They are spaced 5000 apart, from 10000 up to 70000, so the
 * values between neighbours are unused.
 */
package com.ralredex.dietplan.repository.bean;

public interface Habit {
    long habit_sign_every_day = 10000;
    long habit_wake_up_early = 15000;
    long habit_sleep_early = 20000;
    long habit_wake_up_cup_water = 25000;
    long habit_moon_sleep = 30000;
    long habit_fruit = 35000;
    long habit_seven_eat = 40000;
    long habit_no_sit_long = 45000;
    long habit_run = 50000;
    long habit_reading = 55000;
    long habit_shit = 60000;
    long habit_no_night_food = 65000;
    long habit_no_smoking = 70000;
}
