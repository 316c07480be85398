/*
 * Empty abstract base type; it declares no fields or methods.
 */
package belrevia.core.network.impl.retrofit;

public abstract class InterceptorBase {
}
