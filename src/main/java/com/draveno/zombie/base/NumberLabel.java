/*
 * Displays a non-negative integer as a row of digit sprites, where pictures[d] is the image for
 * digit d, using a fixed number of slots. setNumber() clamps the value, and updateNumber() assigns
 * sprites right to left, hides unused leading slots and lays out the visible ones by alignment and
 * spacing. Scaling resizes each digit and the spacing, because group transform is off. act() can
 * count the value toward a target over time.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public class NumberLabel extends Group {

    private SpriteActor[] numbers;
    private final Sprite[] pictures;
    private int align; // 8左对齐 16右对齐 其他居中
    private int number; // 当前数字
    private int size; // 所有图片张数
    private float dis; // 每张图片显示距离
    private float baseDis; // 未缩放时每张图片显示距离
    private int maxValue; // 最大数字
    private boolean showZero; // 是否显示多余的0
    private float scale = 1; // 所有图片当前缩放比例

    public NumberLabel(Sprite[] p) {
        this(p, 1, 3, p[0].getWidth());
    }

    public NumberLabel(Sprite[] p, int align) {
        this(p, align, 3, p[0].getWidth());
    }

    public NumberLabel(Sprite[] p, int align, int size) {
        this(p, align, size, p[0].getWidth());
    }

    public NumberLabel(Sprite[] p, int align, int size, float distance) {
        this(p, align, size, distance, false);
    }

    public NumberLabel(Sprite[] p, int align, int size, boolean showZero) {
        this(p, align, size, p[0].getWidth(), showZero);
    }

    public NumberLabel(Sprite[] p, int align, int size, float dis, boolean showZero) {
        pictures = p;
        this.align = align;
        this.size = size;
        this.dis = dis;
        baseDis = dis;
        this.showZero = showZero;

        setTransform(false);

        numbers = new SpriteActor[size];
        for (int i = 0; i < size; i++) {
            numbers[i] = new SpriteActor(pictures[0]);
            addActor(numbers[i]);
        }
        // -1 makes the first setNumber() with any other value lay out the digits.
        number = -1;
        // The largest value that fits the slots, e.g. size 3 gives 999.
        maxValue = (int) Math.pow(10, size) - 1;
    }

    public void setNumber(int value) {
        // Equal values skip layout; larger values clamp, e.g. 1234 in three slots shows 999.
        if(value == number){
            return;
        }
        number = value > maxValue ? maxValue : value;
        updateNumber();
    }

    public int getNumber() {
        return number;
    }

    /**
     * With transform off, group scale would not reach the digits, so each digit and the spacing
     * scale instead, e.g. baseDis 20 at scale 2 gives spacing 40; layout is skipped while no
     * number is set.
     */
    public void setScale(float scaleX) {
        // Spacing always follows the current scale of the unscaled spacing.
        dis = baseDis * scaleX;
        for (int i = 0; i < size; i++)
            numbers[i].setScale(scaleX);
        scale = scaleX;
        if (number >= 0) {
            updateNumber();
        }
    }

    public void setColor(Color c){
        super.setColor(c);
        for (int i = 0; i < size; i++){
            numbers[i].setColor(c);
        }
    }

    public float getHeight() {
        return scale * pictures[0].getHeight();
    }


    /**
     * Counts digits times the unscaled width of the first picture, ignoring scale and spacing;
     * 1234 gives 4 widths via log10.
     */
    public float getNowWidth() {
        if (number < 10) {
            return pictures[0].getWidth();
        } else if (number < 100) {
            return 2 * pictures[0].getWidth();
        } else if (number < 1000) {
            return 3 * pictures[0].getWidth();
        }
        return pictures[0].getWidth() * ((int) Math.log10(number) + 1);
    }

    private void updateNumber() {
        int n = number;
        // Trace for 42 in three slots: slot 2 gets 2, slot 1 gets 4, then the loop stops with zero
        // at 1, the index of the leading digit; 0 fills only the last slot.
        int zero = size - 1; // 第一张图片显示的坐标
        while (zero >= 0) {
            numbers[zero].setSprite(pictures[n % 10]);
            n /= 10;
            if (n == 0) {
                break;
            }
            zero--;
        }

        // Padding turns hidden leading slots into zeros and shows every slot, so 42 becomes 042.
        if (showZero) { // 多显示零
            for (int i = 0; i < zero; i++) { // 全部显示为0
                numbers[i].setSprite(pictures[0]);
            }
            zero = 0;
        }

        if (align == 8) {
            for (int i = zero; i < size; i++) {
                numbers[i].setPosition(dis * (i - zero), 0);
            }
        } else if (align == 16) {
            for (int i = zero; i < size; i++) {
                numbers[i].setPosition(-dis * (size - i), 0);
            }
        } else {
            float x = -(size - zero) * dis / 2;
            for (int i = zero; i < size; i++) {
                numbers[i].setPosition(x + dis * (i - zero), 0);
            }
        }
        for (int i = 0; i < zero; i++) {
            numbers[i].setVisible(false);
        }
        for (int i = zero; i < size; i++) {
            numbers[i].setVisible(true);
        }
    }

    private int sourceNum, targetNum;
    private float totalTime, nowTime;

    public void addToNum(int targetNum, float totalTime) {
        this.sourceNum = number;
        this.targetNum = targetNum;
        this.totalTime = totalTime;
        nowTime = 0;
    }

    public void stop() {
        totalTime = 0;
        nowTime = 0;
    }

    public void act(float delta) {
        if (nowTime < totalTime) {
            nowTime += delta;
            if (nowTime > totalTime) {
                nowTime = totalTime;
            }
            float nowPre = nowTime / totalTime; // 当前进度(百分比)
            // Linear interpolation truncated toward zero, e.g. 100 to 200 over 2 s shows 125 after
            // 0.5 s; capping nowTime makes the final frame land exactly on the target, and a
            // totalTime of 0 never reaches this division.
            int num = (int) (nowPre * (targetNum - sourceNum) + sourceNum);
            setNumber(num);
        }

        super.act(delta);
    }

}
