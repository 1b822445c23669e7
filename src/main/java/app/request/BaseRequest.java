/*
 * Empty generic base type with two type parameters and no members.
 */
package app.request;

public abstract class BaseRequest<T, R> {
}
