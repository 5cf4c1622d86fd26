// Stand-in for Play Billing (not served here): a billing result, response code a and debug message b.
package e3;

public class e_2 {
    public int a;
    public String b;

    public e_2() {
    }

    public e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
