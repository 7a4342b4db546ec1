package app.model2;

/**
 * Declares no members, so the type parameter carries no state.
 */
public class Box<T> {

}
