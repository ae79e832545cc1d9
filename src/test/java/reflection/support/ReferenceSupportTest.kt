/*
 * Tests reference and function-type helpers in reflection.support. Function references are checked
 * for name, signature and the kind of owner they report. Property references are checked to fail
 * without a reflected target and to route get, set and invoke through that target's getter and
 * setter once one is set. Further tests cover lambda toString texts, arity checks and their
 * ClassCastException, and ArrayIterator's behaviour at the end of its array.
 */
package reflection.support

import app.remote.ConnectedSetter
import kotlin.jvm.KotlinReflectionNotSupportedError
import org.junit.Assert.*
import org.junit.Test
import reflection.support.FunctionTypeChecks.checkFunctionArity
import reflection.support.FunctionTypeChecks.isFunctionOfArity

class ReferenceSupportTest {
  @Test
  fun callableAndPropertyReferences() {
    // With the owner class as the second argument, owner is a PackageReference wrapping that
    // class.
    val topLevel = FunctionReferenceNoReceiver(2, ReferenceSupportTest::class.java, "f", "f(II)I", 1)
    assertEquals("f f(II)I", topLevel.name + " " + topLevel.signature)
    assertSame(ReferenceSupportTest::class.java, (topLevel.owner as PackageReference).jClass)
    // The overload with an extra leading argument reports a class-based owner that is not a
    // PackageReference.
    val member = FunctionReferenceNoReceiver(0, "x", String::class.java, "g", "g()V", 0).owner
    assertSame(String::class.java, (member as ClassBasedDeclarationContainer).jClass)
    assertFalse(member is PackageReference)
    assertTrue(isFunctionOfArity(topLevel, 2))

    var box: Any? = "old"
    val property = MutablePropertyReference0(null, String::class.java, "p", "getP()", 0)
    // Without a reflected target, get and set throw KotlinReflectionNotSupportedError, and so does
    // get on a bare MutablePropertyReference1 subclass.
    assertThrows(KotlinReflectionNotSupportedError::class.java) { property.get() }
    assertThrows(KotlinReflectionNotSupportedError::class.java) { property.set("x") }
    assertThrows(KotlinReflectionNotSupportedError::class.java) { object : MutablePropertyReference1() {}.get("x") }
    // The target's own get and invoke return null, so the "old" and "new" results below show that
    // get, set and invoke go through getGetter and getSetter.
    property.reflected = object : KCallable, KMutableProperty0 {
      override fun get(): Any? = null
      override fun set(value: Any?) {}
      override fun getGetter() = KProperty0.Getter { box }
      override fun invoke(): Any? = null
      override fun getSetter() = KMutableProperty0.Setter { box = it }
    }
    assertEquals("old", property.get())
    property.set("new")
    assertEquals("new", property.invoke())
    val readOnly = object : PropertyReference1() {}
    // get("abc") gives 3, the getter's length, not the null returned by the target's own get.
    readOnly.reflected = object : KCallable, KProperty1 {
      override fun getGetter() = KProperty1.Getter { (it as String).length }
      override fun get(receiver: Any?): Any? = null
    }
    assertEquals(3, readOnly.get("abc"))
  }

  @Test
  fun lambdaNamesAndArityChecks() {
    // A lambda object's toString is its function type: parameter and return types for
    // ConnectedSetter, the bare Function0 for AppInitializer.
    assertEquals("Function1<java.lang.Boolean, kotlin.Unit>", ConnectedSetter.INSTANCE.toString())
    assertEquals("Function0", ads.manager.AppInitializer.INSTANCE.toString())
    // A matching arity hands back the same object, and null passes through as null.
    assertSame(ConnectedSetter.INSTANCE, checkFunctionArity(ConnectedSetter.INSTANCE, 1))
    assertNull(checkFunctionArity(null, 3))
    val pair = { a: Any, _: Any -> a }
    assertTrue(isFunctionOfArity(pair, 2))
    assertFalse(isFunctionOfArity(pair, 1))
    // A value that is not a function is never of any arity, even -1.
    assertFalse(isFunctionOfArity("text", -1))
    // A wrong arity fails as a plain JVM cast, naming the lambda class and the target FunctionN
    // interface.
    val cast = assertThrows(ClassCastException::class.java) { checkFunctionArity(ConnectedSetter.INSTANCE, 2) }
    assertEquals("app.remote.ConnectedSetter cannot be cast to kotlin.jvm.functions.Function2", cast.message)
    // No frame of FunctionTypeChecks appears in the trace, so the failure points at the caller.
    assertFalse(cast.stackTrace.any { it.className == FunctionTypeChecks::class.java.name })
  }

  @Test
  fun arrayIteratorStaysAtTheEnd() {
    // After the last element, next keeps throwing NoSuchElementException while index stays at 1,
    // the array length; remove is not supported.
    val iterator = ArrayIterator(arrayOf("a"))
    assertEquals("a", iterator.next())
    assertFalse(iterator.hasNext())
    repeat(2) { assertThrows(NoSuchElementException::class.java) { iterator.next() } }
    assertEquals(1, iterator.index)
    assertThrows(UnsupportedOperationException::class.java) { iterator.remove() }
  }
}
