/**
 * Computes n! recursively in four ways: an int version that logs each call, a plain long version,
 * a long version that logs each argument and result, and a tail-recursive version that carries the
 * running product. main reads N from the first argument (default 10) and prints only the int
 * result, which overflows past 12!.
 */
class Factorial {

  public static void main(String[] args)
  {
    int N = 10;
    if (args.length > 0) {
      N = Integer.parseInt(args[0]);
      System.out.format("N is %d%n", N);
    }
    System.out.println(factorial1(N));
  }

  public static int factorial1(int N)
  {
    System.out.format("calling factorial(%d)%n", N);
    if (N <= 1)
      return 1;
    return (N * factorial1(N-1));
  }

  public static long factorial2(int N) {
    if (N <= 1)
      return 1;
    return (N * factorial2(N-1));
  }

  public static long factorial3(int N)
  {
    System.out.println("factorial3 called with N=" + N);
    long retval;
    if (N <= 1) {
      retval = 1;
    } else {
      long fact = factorial3(N-1);
      retval = N * fact;
    }
    System.out.format("factorial3(%d) returns %d%n", N, retval);
    return retval;
  }

  public static long tr_factorial (int n, long prod) {
    // Any n of zero or below returns the accumulated product; factorial4(3) runs (3,1), (2,3),
    // (1,6), (0,6) and returns 6.
    if (n <= 0)
      return prod;
    else
      return tr_factorial (n - 1, n * prod);
  }

  // Tail recursive
  public static long factorial4 (int n) {
    return tr_factorial (n, 1);
  }
}
