// Stand-in for firebase-common's component logger type (unserved library); only used as a type.
package logging;

public interface Logger {
}
