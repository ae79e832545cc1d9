// Stand-in for an unserved Play services interface whose c() the c22 callback invokes.
package o5;

public interface bo {
   void c();
}
