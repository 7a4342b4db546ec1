/*
 * An empty generic class with one type parameter and no members.
 */
package app.model;

public class Box<T> {

}
