/*
 * Six tables, each of nine {x, y} pairs listed as three columns of three. Within a column the x is
 * shared in every table but layout4 and layout5: layout4's columns differ by up to 56, and
 * layout5's by 2.
 */
package com.cymefen.app.beatMouse.resources;

/**
 * position tables, nine {x, y} pairs per layout.
 */
public final class BeatPositions {
    /**
     * Indices 0 to 2 share x 48 with y rising 262, 410, 560. Indices 3 to 5 sit at x 186, and 6 to
     * 8 at x 324.
     */
    public final static int[][] layout1 = {
            {48, 262}, {48, 410}, {48, 560},
            {186, 208}, {186, 356}, {186, 498},
            {324, 222}, {324, 394}, {324, 550}};

    public final static int[][] layout2 = {
            {26, 249}, {26, 416}, {26, 578},
            {184, 186}, {184, 341}, {184, 493},
            {331, 218}, {331, 382}, {331, 546}};

    public final static int[][] layout3 = {
            {46, 292}, {46, 436}, {46, 578},
            {180, 224}, {180, 350}, {180, 498},
            {316, 292}, {316, 440}, {316, 578}};

    /**
     * The only table whose x values spread widely within a column: the third column runs 282, 288,
     * 338.
     */
    public final static int[][] layout4 = {
            {8, 182}, {6, 338}, {6, 490},
            {144, 278}, {148, 414}, {168, 572},
            {282, 168}, {288, 332}, {338, 470}};

    public final static int[][] layout5 = {
            {34, 268}, {34, 424}, {34, 580},
            {172, 200}, {172, 356}, {172, 518},
            {308, 270}, {306, 432}, {306, 590}};

    public final static int[][] layout6 = {
            {16, 251}, {16, 407}, {16, 569},
            {167, 179}, {167, 341}, {167, 504},
            {323, 235}, {323, 394}, {323, 553}};
}
