// Stand-in for the oscP5 library's OscMessage: wraps a message decoded by JavaOSC.
package oscP5;

import com.illposed.osc.OSCMessage;

public class OscMessage {

  OSCMessage msg;

  OscMessage(OSCMessage msg) {
    this.msg = msg;
  }

  public boolean checkAddrPattern(String pattern) {
    return msg.getAddress().equals(pattern);
  }

  /**
   * Unlike oscP5, gives Number, not OscArgument.
   */
  public Number get(int index) {
    return (Number) msg.getArguments().get(index);
  }

  public String toString() {
    return msg.getAddress() + " " + msg.getArguments();
  }
}
