// Stand-in for the GMS sign-in client class used as the Api's key type (unserved SDK).
package signinclient;

public class ClientKey {
}
