/*
 * A working calculator that doubles as the vault's gate. Keypad presses build an expression on the
 * display. On "=", the activity finishes with RESULT_OK when the text equals the PASSWORD extra,
 * and otherwise shows the evaluated result. The forgot-PIN link finishes with IS_RESET true, and
 * Back closes the whole task.
 */
package com.pridedor.calculator.vault.calculatorv2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridedor.calculator.vault.BaseActivity;
import com.pridedor.calculator.vault.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/** Working calculator that unlocks the vault when the stored PIN is entered followed by "=". */
public class Calculatorv2Activity extends BaseActivity implements View.OnClickListener {

    private TextView display;
    /**
     * Comes from the PASSWORD extra; when the extra is absent it is null and "=" always evaluates.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        password = getIntent().getStringExtra("PASSWORD");
        display = findViewById(R.id.display);
        findViewById(R.id.forgotPin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("IS_RESET", true));
                finish();
            }
        });
        // Every child of every keypad row gets this activity as its listener, so each child must
        // be a TextView whose text is the key.
        ViewGroup keypad = findViewById(R.id.keypad);
        for (int i = 0; i < keypad.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keypad.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        String key = ((TextView) v).getText().toString();
        String text = display.getText().toString();
        // After an error, the next key starts from an empty expression instead of appending to
        // "Error".
        if (text.equals("Error")) {
            text = "";
        }
        if (key.equals("C")) {
            display.setText("");
        } else if (key.equals("=")) {
            if (text.equals(password)) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                display.setText(evaluate(text));
            }
        } else {
            display.setText(text + key);
        }
    }

    // Evaluates numbers joined by + - × ÷, with × and ÷ first.
    private String evaluate(String expr) {
        List<BigDecimal> nums = new ArrayList<>();
        List<Character> ops = new ArrayList<>();
        StringBuilder num = new StringBuilder();
        try {
            for (char c : expr.toCharArray()) {
                // A minus starts a number only when no digits are pending and an operand is
                // expected. For example, "3×-2" parses as 3 × (-2), while in "5-2" the minus is an
                // operator.
                if (Character.isDigit(c) || c == '.' || (c == '-' && num.length() == 0 && nums.size() == ops.size())) {
                    num.append(c);
                } else {
                    nums.add(new BigDecimal(num.toString()));
                    ops.add(c);
                    num.setLength(0);
                }
            }
            nums.add(new BigDecimal(num.toString()));
            // The first pass folds × and ÷ into their left operand, and i only advances past + and
            // -. For example, 12+3×4 leaves nums [12,12] and ops [+], and the second loop then
            // gives 24.
            for (int i = 0; i < ops.size(); ) {
                char op = ops.get(i);
                if (op == '\u00d7' || op == '\u00f7') {
                    BigDecimal b = nums.remove(i + 1);
                    if (op == '\u00f7' && b.signum() == 0) {
                        return "Error";
                    }
                    // Division keeps 16 significant digits, so 1÷3 gives 0.3333333333333333.
                    nums.set(i, op == '\u00d7' ? nums.get(i).multiply(b) : nums.get(i).divide(b, MathContext.DECIMAL64));
                    ops.remove(i);
                } else {
                    i++;
                }
            }
            BigDecimal result = nums.get(0);
            for (int i = 0; i < ops.size(); i++) {
                result = ops.get(i) == '+' ? result.add(nums.get(i + 1)) : result.subtract(nums.get(i + 1));
            }
            // Trailing zeros are dropped without exponent form, so 2.50 shows as 2.5 and 100 stays
            // 100.
            return result.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Empty or malformed operands, such as a trailing "5+" or "1..2", make BigDecimal
            // throw, and the display shows Error.
            return "Error";
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and every activity below it in the task.
        finishAffinity();
    }
}
