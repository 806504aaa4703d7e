/*
 * Keeps the sound preference in a static flag and stores it as the text true or false in a file
 * named .beatmouse, obtained through g.e.c. load reads the first line back, and save writes the
 * flag out. Both ignore every error and close what they opened.
 */
package com.cymefen.app.beatMouse.settings;

import com.badlogic.gdx.g;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public final class Settings {
    public static boolean soundEnabled = true;

    public static void load() {
        BufferedReader reader = null;

        // read the stored sound setting
        try {
            reader = new BufferedReader(new InputStreamReader(g.e.c(
                    ".beatmouse").b()));
            // parseBoolean gives false for anything but a case-insensitive true, including a null
            // read from an empty file. If opening the file fails, the flag keeps its current
            // value.
            soundEnabled = Boolean.parseBoolean(reader.readLine());
        } catch (Throwable e) {

        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
            }
        }
    }

    public static void save() {
        BufferedWriter writer = null;

        try {
            writer = new BufferedWriter(new OutputStreamWriter(g.e.c(
                    ".beatmouse").i()));
            // No line terminator is written, but readLine in load still returns the whole text.
            writer.write(Boolean.toString(soundEnabled));
        } catch (Throwable e) {

        } finally {
            try {
                if (writer != null)
                    writer.close();
            } catch (IOException e) {
            }
        }
    }

}
