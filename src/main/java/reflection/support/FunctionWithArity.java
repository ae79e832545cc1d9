/*
 * Lets a function object report its own arity, which isFunctionOfArity checks before looking at
 * any FunctionN interface.
 */
package reflection.support;

public interface FunctionWithArity<R extends Object> extends kotlin.Function<R> {
   int getArity();
}
