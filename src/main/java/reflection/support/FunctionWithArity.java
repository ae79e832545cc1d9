package reflection.support;

/**
 * Functions that report their own arity. FunctionTypeChecks trusts this over interface checks.
 */
public interface FunctionWithArity<R extends Object> extends ea.c_2<R> {
   int getArity();
}
