// Stand-in for the game's customised copy of libGDX's TextureAtlas; it takes the place of
// libGDX's own class of the same name. It reads libGDX's text atlas format and adds sprites of
// the game's SpriteZ kind (createSpriteZ, AtlasSpriteZ). It has the members that the game uses
// and those that libGDX itself uses on an atlas (TextureAtlasLoader, BitmapFontLoader,
// ParticleEffect, Skin, the drawables, PixmapPacker, the tiled map loaders).
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.StreamUtils;

public class TextureAtlas implements Disposable {
	private final ObjectSet<Texture> textures = new ObjectSet<Texture>(4);
	private final Array<AtlasRegion> regions = new Array<AtlasRegion>();

	public TextureAtlas() {
	}

	public TextureAtlas(String internalPackFile) {
		this(Gdx.files.internal(internalPackFile));
	}

	/** Page pictures are looked up in the pack file's folder. */
	public TextureAtlas(FileHandle packFile) {
		this(new TextureAtlasData(packFile, packFile.parent(), false));
	}

	/** Pages whose texture is not loaded yet (by an AssetManager) get it loaded here. */
	public TextureAtlas(TextureAtlasData data) {
		for (TextureAtlasData.Page page : data.pages) {
			if (page.texture == null)
				page.texture = new Texture(page.textureFile, page.format, page.useMipMaps);
			page.texture.setFilter(page.minFilter, page.magFilter);
			page.texture.setWrap(page.uWrap, page.vWrap);
			textures.add(page.texture);
		}
		for (TextureAtlasData.Region region : data.regions) {
			// A rotated image lies on its page turned, so its width there is its height.
			AtlasRegion atlasRegion = new AtlasRegion(region.page.texture, region.left, region.top,
					region.rotate ? region.height : region.width, region.rotate ? region.width : region.height);
			atlasRegion.name = region.name;
			atlasRegion.index = region.index;
			atlasRegion.offsetX = region.offsetX;
			atlasRegion.offsetY = region.offsetY;
			atlasRegion.packedWidth = region.width;
			atlasRegion.packedHeight = region.height;
			atlasRegion.originalWidth = region.originalWidth;
			atlasRegion.originalHeight = region.originalHeight;
			atlasRegion.rotate = region.rotate;
			if (region.names.size > 0) {
				atlasRegion.names = region.names.toArray(String.class);
				atlasRegion.values = region.values.toArray(int[].class);
			}
			if (data.flip)
				atlasRegion.flip(false, true);
			regions.add(atlasRegion);
		}
	}

	public Array<AtlasRegion> getRegions() {
		return regions;
	}

	public ObjectSet<Texture> getTextures() {
		return textures;
	}

	/** The first region of that name, whatever its index; null if there is none. */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions)
			if (name.equals(region.name))
				return region;
		return null;
	}

	public AtlasRegion findRegion(String name, int index) {
		for (AtlasRegion region : regions)
			if (name.equals(region.name) && region.index == index)
				return region;
		return null;
	}

	public Array<AtlasRegion> findRegions(String name) {
		Array<AtlasRegion> found = new Array<AtlasRegion>(AtlasRegion.class);
		for (AtlasRegion region : regions)
			if (name.equals(region.name))
				found.add(region);
		return found;
	}

	public Sprite createSprite(String name) {
		AtlasRegion region = findRegion(name);
		return region == null ? null : new AtlasSprite(region);
	}

	public Sprite createSprite(String name, int index) {
		AtlasRegion region = findRegion(name, index);
		return region == null ? null : new AtlasSprite(region);
	}

	public SpriteZ createSpriteZ(String name) {
		AtlasRegion region = findRegion(name);
		return region == null ? null : new AtlasSpriteZ(region);
	}

	public SpriteZ createSpriteZ(String name, int index) {
		AtlasRegion region = findRegion(name, index);
		return region == null ? null : new AtlasSpriteZ(region);
	}

	/** Disposes the pages' textures, those an AssetManager loaded for it too. */
	public void dispose() {
		for (Texture texture : textures)
			texture.dispose();
		textures.clear();
	}

	/** A region of a page, with what packing took away from the image. */
	public static class AtlasRegion extends TextureRegion {
		/** The number among the regions of the same name; -1 for none. */
		public int index = -1;
		public String name;
		/** The transparent margin cut away left of and below the packed image. */
		public float offsetX, offsetY;
		/** The packed image's size, upright. */
		public int packedWidth, packedHeight;
		/** The image's size before its margins were cut away. */
		public int originalWidth, originalHeight;
		/** Whether the image lies on its page turned by 90 degrees. */
		public boolean rotate;
		/** The region's further entries (split, pad) and their numbers. */
		public String[] names;
		public int[][] values;

		public AtlasRegion(Texture texture, int x, int y, int width, int height) {
			super(texture, x, y, width, height);
			packedWidth = originalWidth = width;
			packedHeight = originalHeight = height;
		}

		public int[] findValue(String name) {
			if (names != null)
				for (int i = 0; i < names.length; i++)
					if (names[i].equals(name))
						return values[i];
			return null;
		}
	}

	/**
	 * A sprite of a region that keeps the region's cut-away margins: position, size and origin
	 * are those of the whole image, while only the packed part is drawn, at its place in it.
	 */
	public static class AtlasSprite extends SpriteZ {
		private final AtlasRegion region;
		/** The margins left of and below the packed part at the region's own size. */
		private float marginX, marginY;

		public AtlasSprite(AtlasRegion region) {
			this.region = region;
			marginX = region.offsetX;
			marginY = region.offsetY;
			setRegion(region);
			if (region.rotate)
				super.rotate90(true);
			super.setBounds(marginX, marginY, region.packedWidth, region.packedHeight);
			setOrigin(region.originalWidth / 2f, region.originalHeight / 2f);
		}

		public AtlasSprite(AtlasSprite sprite) {
			super(sprite);
			region = sprite.region;
			marginX = sprite.marginX;
			marginY = sprite.marginY;
		}

		/** The margins at the sprite's present size. */
		private float offsetX() {
			return marginX * super.getWidth() / region.packedWidth;
		}

		private float offsetY() {
			return marginY * super.getHeight() / region.packedHeight;
		}

		@Override
		public void setPosition(float x, float y) {
			super.setPosition(x + offsetX(), y + offsetY());
		}

		@Override
		public void setX(float x) {
			super.setX(x + offsetX());
		}

		@Override
		public void setY(float y) {
			super.setY(y + offsetY());
		}

		@Override
		public void setBounds(float x, float y, float width, float height) {
			float widthRatio = width / region.originalWidth;
			float heightRatio = height / region.originalHeight;
			super.setBounds(x + marginX * widthRatio, y + marginY * heightRatio, region.packedWidth * widthRatio,
					region.packedHeight * heightRatio);
		}

		@Override
		public void setSize(float width, float height) {
			setBounds(getX(), getY(), width, height);
		}

		@Override
		public void setOrigin(float originX, float originY) {
			super.setOrigin(originX - offsetX(), originY - offsetY());
		}

		@Override
		public void setOriginCenter() {
			setOrigin(getWidth() / 2, getHeight() / 2);
		}

		@Override
		public void flip(boolean x, boolean y) {
			float originX = getOriginX(), originY = getOriginY();
			float left = getX(), bottom = getY();
			// On a rotated region the texture's axes are the sprite's turned.
			if (region.rotate)
				super.flip(y, x);
			else
				super.flip(x, y);
			if (x)
				marginX = region.originalWidth - region.packedWidth - marginX;
			if (y)
				marginY = region.originalHeight - region.packedHeight - marginY;
			setPosition(left, bottom);
			setOrigin(originX, originY);
		}

		@Override
		public float getX() {
			return super.getX() - offsetX();
		}

		@Override
		public float getY() {
			return super.getY() - offsetY();
		}

		@Override
		public float getOriginX() {
			return super.getOriginX() + offsetX();
		}

		@Override
		public float getOriginY() {
			return super.getOriginY() + offsetY();
		}

		@Override
		public float getWidth() {
			return super.getWidth() / region.packedWidth * region.originalWidth;
		}

		@Override
		public float getHeight() {
			return super.getHeight() / region.packedHeight * region.originalHeight;
		}
	}

	/** An atlas sprite of the game's SpriteZ kind, as createSpriteZ makes them. */
	public static class AtlasSpriteZ extends AtlasSprite {
		public AtlasSpriteZ(AtlasRegion region) {
			super(region);
		}

		public AtlasSpriteZ(AtlasSpriteZ sprite) {
			super(sprite);
		}
	}

	/** The content of an atlas file, before the pages' textures are loaded. */
	public static class TextureAtlasData {
		final Array<Page> pages = new Array<Page>();
		final Array<Region> regions = new Array<Region>();
		private final boolean flip;

		/**
		 * Reads the text format: each page starts after a blank line with its picture's file name
		 * and its entries (format, filter, repeat); then come its regions, each a name followed by
		 * its indented entries (rotate, xy from the page's top-left corner, size, orig, offset,
		 * index, and others such as split and pad).
		 */
		public TextureAtlasData(FileHandle packFile, FileHandle imagesDir, boolean flip) {
			this.flip = flip;
			BufferedReader reader = packFile.reader(1024, "UTF-8");
			try {
				Page page = null;
				Region region = null;
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.trim().length() == 0) {
						page = null;
					} else if (page == null) {
						page = new Page();
						page.textureFile = imagesDir.child(line.trim());
						pages.add(page);
						region = null;
					} else if (line.indexOf(':') < 0) {
						region = new Region();
						region.page = page;
						region.name = line.trim();
						regions.add(region);
					} else {
						int colon = line.indexOf(':');
						String key = line.substring(0, colon).trim();
						String[] value = line.substring(colon + 1).split(",");
						for (int i = 0; i < value.length; i++)
							value[i] = value[i].trim();
						if (region == null)
							page.read(key, value);
						else
							region.read(key, value);
					}
				}
			} catch (Exception ex) {
				throw new GdxRuntimeException("Error reading texture atlas file: " + packFile, ex);
			} finally {
				StreamUtils.closeQuietly(reader);
			}
		}

		public Array<Page> getPages() {
			return pages;
		}

		public static class Page {
			public FileHandle textureFile;
			public Texture texture;
			public Pixmap.Format format = Pixmap.Format.RGBA8888;
			public boolean useMipMaps;
			public TextureFilter minFilter = TextureFilter.Nearest;
			public TextureFilter magFilter = TextureFilter.Nearest;
			public TextureWrap uWrap = TextureWrap.ClampToEdge;
			public TextureWrap vWrap = TextureWrap.ClampToEdge;

			void read(String key, String[] value) {
				if (key.equals("format")) {
					format = Pixmap.Format.valueOf(value[0]);
				} else if (key.equals("filter")) {
					minFilter = TextureFilter.valueOf(value[0]);
					magFilter = TextureFilter.valueOf(value[1]);
					useMipMaps = minFilter.isMipMap();
				} else if (key.equals("repeat")) {
					// none, x, y or xy
					uWrap = value[0].indexOf('x') >= 0 ? TextureWrap.Repeat : TextureWrap.ClampToEdge;
					vWrap = value[0].indexOf('y') >= 0 ? TextureWrap.Repeat : TextureWrap.ClampToEdge;
				}
			}
		}

		static class Region {
			Page page;
			String name;
			int left, top, width, height;
			float offsetX, offsetY;
			int originalWidth, originalHeight;
			boolean rotate;
			int index = -1;
			final Array<String> names = new Array<String>();
			final Array<int[]> values = new Array<int[]>();

			void read(String key, String[] value) {
				if (key.equals("rotate")) {
					rotate = value[0].equals("true");
				} else if (key.equals("xy")) {
					left = Integer.parseInt(value[0]);
					top = Integer.parseInt(value[1]);
				} else if (key.equals("size")) {
					// The image is its packed size unless an orig entry says otherwise.
					width = originalWidth = Integer.parseInt(value[0]);
					height = originalHeight = Integer.parseInt(value[1]);
				} else if (key.equals("orig")) {
					originalWidth = Integer.parseInt(value[0]);
					originalHeight = Integer.parseInt(value[1]);
				} else if (key.equals("offset")) {
					offsetX = Integer.parseInt(value[0]);
					offsetY = Integer.parseInt(value[1]);
				} else if (key.equals("index")) {
					index = Integer.parseInt(value[0]);
				} else {
					int[] numbers = new int[value.length];
					for (int i = 0; i < value.length; i++)
						numbers[i] = Integer.parseInt(value[i]);
					names.add(key);
					values.add(numbers);
				}
			}
		}
	}
}
