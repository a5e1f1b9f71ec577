/*
 * Loads the egg sheet into a texture when an instance is created.
 */
package com.example.libgdxstuffs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class Textures {

	Texture egg_texture = new Texture(Gdx.files.internal("data/egg_texture.png"));
	
}
