package com.badlogic.gdx;

/**
 * Stand-in for the engine's application listener (not the engine): create, render, resume, pause
 * and dispose.
 */
public interface c_2 {
    void a();

    void b();

    void c();

    void d();

    void e();
}
