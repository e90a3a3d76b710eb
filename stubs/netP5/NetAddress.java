// Stand-in for the oscP5 library's NetAddress: the type alone, as the sketch only declares a field of it.
package netP5;

public class NetAddress {
}
