package expression;

import evaluation.ExpressionNode;

/**
 * Recursive-descent parser for the calculator's ASCII text: + - * / with the usual precedence,
 * brackets, unary signs and decimals, including the exponent form of Double.toString ("1.0E10")
 * and the "(N/100)" that MainActivity.expandPercentages leaves. A bracket or a number right after
 * a closing bracket multiplies ("2(3)" is 6), since the brackets key can produce that text. Bad
 * input throws IllegalArgumentException.
 */
public final class ExpressionParser {
    public final String text;
    public int pos;

    public ExpressionParser(String text) {
        this.text = text;
    }

    /**
     * Parses the whole text; anything left over after the expression is an error.
     */
    public ExpressionNode parse() {
        pos = 0;
        ExpressionNode node = parseSum();
        skipSpaces();
        if (pos < text.length()) {
            throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' at " + pos);
        }
        return node;
    }

    // sum := product (('+' | '-') product)*
    private ExpressionNode parseSum() {
        ExpressionNode node = parseProduct();
        while (true) {
            skipSpaces();
            if (pos >= text.length()) return node;
            char c = text.charAt(pos);
            if (c == '+') {
                pos++;
                node = new ExpressionNode(1, 0, node, parseProduct());
            } else if (c == '-') {
                pos++;
                node = new ExpressionNode(2, 0, node, parseProduct());
            } else {
                return node;
            }
        }
    }

    // product := unary (('*' | '/') unary | implicit '*' before '(', or before a number after ')')*
    private ExpressionNode parseProduct() {
        ExpressionNode node = parseUnary();
        while (true) {
            skipSpaces();
            if (pos >= text.length()) return node;
            char c = text.charAt(pos);
            if (c == '*') {
                pos++;
                node = new ExpressionNode(3, 0, node, parseUnary());
            } else if (c == '/') {
                pos++;
                node = new ExpressionNode(4, 0, node, parseUnary());
            } else if (c == '(' || ((c == '.' || isDigit(c)) && text.charAt(pos - 1) == ')')) {
                node = new ExpressionNode(3, 0, node, parseUnary());
            } else {
                return node;
            }
        }
    }

    // unary := ('+' | '-') unary | primary
    private ExpressionNode parseUnary() {
        skipSpaces();
        if (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '-') {
                pos++;
                return new ExpressionNode(5, 0, parseUnary(), null);
            }
            if (c == '+') {
                pos++;
                return parseUnary();
            }
        }
        return parsePrimary();
    }

    // primary := number | '(' sum ')'
    private ExpressionNode parsePrimary() {
        skipSpaces();
        if (pos >= text.length()) {
            throw new IllegalArgumentException("Unexpected end of expression");
        }
        char c = text.charAt(pos);
        if (c == '(') {
            pos++;
            ExpressionNode inner = parseSum();
            skipSpaces();
            if (pos >= text.length() || text.charAt(pos) != ')') {
                throw new IllegalArgumentException("Missing ')' at " + pos);
            }
            pos++;
            return inner;
        }
        if (c == '.' || isDigit(c)) {
            return new ExpressionNode(0, parseNumber(), null, null);
        }
        throw new IllegalArgumentException("Unexpected '" + c + "' at " + pos);
    }

    /**
     * Reads digits with at most one dot, then an optional exponent ("E", a sign, digits).
     */
    private double parseNumber() {
        int start = pos;
        boolean dot = false;
        boolean digits = false;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (isDigit(c)) {
                digits = true;
                pos++;
            } else if (c == '.' && !dot) {
                dot = true;
                pos++;
            } else {
                break;
            }
        }
        if (!digits) {
            throw new IllegalArgumentException("Bad number at " + start);
        }
        if (pos < text.length() && (text.charAt(pos) == 'E' || text.charAt(pos) == 'e')) {
            int mark = pos++;
            if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) pos++;
            int expStart = pos;
            while (pos < text.length() && isDigit(text.charAt(pos))) pos++;
            if (pos == expStart) {
                throw new IllegalArgumentException("Bad exponent at " + mark);
            }
        }
        return Double.parseDouble(text.substring(start, pos));
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private void skipSpaces() {
        while (pos < text.length() && text.charAt(pos) == ' ') pos++;
    }
}
