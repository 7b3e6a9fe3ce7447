/*
 * Computes Fibonacci numbers, with F(0)=F(1)=1, by naive recursion that counts calls in a shared
 * static counter, an iterative loop, pair-returning recursion, logged recursion, memoized
 * recursion over a static cache, and a closed-form BigInteger expression. main zeroes the counter,
 * then times fibonacci1 and prints its result and call count.
 */
import java.math.BigInteger;

class Fibonacci {

  static long callcount;

  public static void main(String[] args)
  {
    int N = 10;
    callcount = 0;
    if (args.length > 0) {
      N = Integer.parseInt(args[0]);
      System.out.println("N is " + N);
    }

    long starttime = System.currentTimeMillis();
    System.out.println(fibonacci1(N));
    System.out.format("time: %d milliseconds%n",
                      System.currentTimeMillis() - starttime);
    System.out.println("number of calls: " + callcount);
  }

  // Approach 1: direct translation of the original definition
  public static long fibonacci1(int N)
  {
    callcount++;
    if (N <= 1)
      return 1;
    // Each call makes two more, so the calls grow exponentially; N=3 makes 5 calls.
    return fibonacci1(N-2) + fibonacci1(N-1);
  }

  public static long ifibonacci(int N) {
    long F = 1;
    long prev = 1;
    // F and prev hold consecutive values; for N=3, (F,prev) goes (1,1), (2,1), (3,2), and 3 is
    // returned.
    while (N > 1) {
      N--;
      long temp = F;
      F = F + prev;
      prev = temp;
    }
    return F;
  }

  public static class longpair {
    long first;
    long second;
    public longpair (long f, long s) {
      first = f;
      second = s;
    }
    public long getfirst() {
      return first;
    }
    public long getsecond() {
      return second;
    }
  }

  public static long fibonacci2 (int N) {
    longpair res = fib2 (N);
    return res.getfirst();
  }

  /**
   * Returns (F(N), F(N-1)), so each level makes one recursive call and depth grows linearly.
   */
  public static longpair fib2 (int N) {
    if (N <= 1)
      return new longpair(1, 1);
    else {
      longpair res = fib2 (N-1);
      return new longpair (res.getfirst() + res.getsecond(), res.getfirst());
    }
  }

  public static long fibonacci3(int N)
  {
    System.out.format("fibonacci3 called with N=%d%n", N);
    long retval;
    if (N <= 1)
      retval = 1;
    else {
      retval = fibonacci3(N-2) + fibonacci3(N-1);
    }
    System.out.format("fibonacci3(%d) returns %d%n", N, retval);
    return retval;
  }

  private static long[] answer_cache;
  public static long fibonacci4(int N)
  {
    // A fresh cache for each top-level call; 0 marks an unfilled slot, since every value here is
    // at least 1.
    answer_cache = new long[N+1]; // initializes to 0's
    return rfibonacci(N);
  }

  private static long rfibonacci(int N)
  {
    long res;
    if (N <= 1)
      return 1;

    if (answer_cache[N] != 0) {
      res = answer_cache[N];
    } else {
      res = rfibonacci(N-2) + rfibonacci(N-1);
      answer_cache[N] = res;
    }
    return res;
  }

  // Closed-form computation using shifts and integer division
  public static long phfibonacci (int n) {
    // For n=2: 4096 / 55 = 74, and 74 & 7 = 2, matching the other methods.
    return BigInteger.valueOf(4).shiftLeft(n*(3+n))
      .divide(BigInteger.valueOf(4).shiftLeft(2*n).subtract(BigInteger.TWO.shiftLeft(n)).subtract(BigInteger.ONE))
      .and(BigInteger.TWO.shiftLeft(n).subtract(BigInteger.ONE)).longValue();
  }

}
