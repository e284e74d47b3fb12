/*
 * Entry point: main opens a LogiFrame held in a static field.
 */
package challenge;

public class testlogi {

    static LogiFrame logiFrame = new LogiFrame();

    public static void main(String[] args) {
        logiFrame.open();
    }

}
