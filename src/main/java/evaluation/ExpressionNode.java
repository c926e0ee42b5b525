package evaluation;

/**
 * One node of a parsed calculator expression, dispatched by kind: 0 number, 1 add, 2 subtract,
 * 3 multiply, 4 divide, 5 negate (left only).
 */
public final class ExpressionNode {
    public final int kind;
    public final double value;
    public final ExpressionNode left;
    public final ExpressionNode right;

    public ExpressionNode(int kind, double value, ExpressionNode left, ExpressionNode right) {
        this.kind = kind;
        this.value = value;
        this.left = left;
        this.right = right;
    }

    /**
     * Computes the node's value. A division by zero throws ArithmeticException, so the callers
     * show an error instead of an infinite result.
     */
    public double evaluate() {
        switch (kind) {
            case 0:
                return value;
            case 1:
                return left.evaluate() + right.evaluate();
            case 2:
                return left.evaluate() - right.evaluate();
            case 3:
                return left.evaluate() * right.evaluate();
            case 4: {
                double divisor = right.evaluate();
                if (divisor == 0) {
                    throw new ArithmeticException("Division by zero");
                }
                return left.evaluate() / divisor;
            }
            default:
                return -left.evaluate();
        }
    }
}
