/*
 * Mutable holder of a proxy node's string id.
 */
package nodes;

public final class ProxyNode {
    public String id;

    public ProxyNode(String id) {
        this.id = id;
    }
}
