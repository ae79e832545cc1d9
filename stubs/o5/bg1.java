// Stand-in for Tink's EngineWrapper (crypto engine factory inside the unserved Play services code).
package o5;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface bg1 {
   Object c(String algorithm, Provider provider) throws GeneralSecurityException;
}
