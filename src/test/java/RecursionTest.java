/*
 * Checks two recursion programs by capturing what they print and comparing it with exact expected
 * text, and checks that several versions of each function return the same values. The output
 * helper runs a job while System.out points at an in-memory buffer. It restores System.out in a
 * finally block, so a failed assertion inside the job cannot leave output redirected.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class RecursionTest {

  static String output(Runnable job)
  {
    PrintStream saved = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      job.run();
    } finally {
      System.setOut(saved);
    }
    return out.toString();
  }

  @Test
  public void factorialProgramTracesEachCall()
  {
    assertEquals("N is 5\ncalling factorial(5)\ncalling factorial(4)\ncalling factorial(3)\n"
                 + "calling factorial(2)\ncalling factorial(1)\n120\n",
                 output(() -> Factorial.main(new String[] {"5"})));
    assertEquals("N is 0\ncalling factorial(0)\n1\n", output(() -> Factorial.main(new String[] {"0"})));
  }

  @Test
  public void fibonacciProgramPrintsNumberTimeAndCalls()
  {
    String out = output(() -> Fibonacci.main(new String[] {"10"}));
    // matches needs the whole string to fit, and \d+ lets the timing vary. The count 177 follows
    // C(N)=C(N-1)+C(N-2)+1 with C(0)=C(1)=1.
    assertTrue(out, out.matches("N is 10\n89\ntime: \\d+ milliseconds\nnumber of calls: 177\n"));
  }

  @Test
  public void factorialApproachesAgree()
  {
    // Wrapped in output only to keep trace printing off the console.
    output(() -> {
      assertEquals(3628800, Factorial.factorial1(10));
      assertEquals(3628800L, Factorial.factorial2(10));
      assertEquals(3628800L, Factorial.factorial3(10));
      assertEquals(3628800L, Factorial.factorial4(10));
      assertEquals(1L, Factorial.factorial3(0));
      assertEquals(1L, Factorial.factorial4(-1));
    });
    // The calls print from N down, then the returns print innermost first, giving 2 = 2 * 1.
    assertEquals("factorial3 called with N=2\nfactorial3 called with N=1\n"
                 + "factorial3(1) returns 1\nfactorial3(2) returns 2\n",
                 output(() -> Factorial.factorial3(2)));
  }

  @Test
  public void fibonacciApproachesAgree()
  {
    output(() -> {
      for (int N = 1; N <= 10; N++) {
        long expected = Fibonacci.fibonacci1(N);
        assertEquals(expected, Fibonacci.ifibonacci(N));
        assertEquals(expected, Fibonacci.fibonacci2(N));
        assertEquals(expected, Fibonacci.fibonacci3(N));
        assertEquals(expected, Fibonacci.fibonacci4(N));
        assertEquals(expected, Fibonacci.phfibonacci(N));
      }
      assertEquals(1L, Fibonacci.fibonacci2(0));
    });
    // N=0 and N=1 both return 1, so the sequence runs 1, 1, 2, which puts F(10) at 89.
    assertEquals("fibonacci3 called with N=2\nfibonacci3 called with N=0\nfibonacci3(0) returns 1\n"
                 + "fibonacci3 called with N=1\nfibonacci3(1) returns 1\nfibonacci3(2) returns 2\n",
                 output(() -> Fibonacci.fibonacci3(2)));
  }
}
