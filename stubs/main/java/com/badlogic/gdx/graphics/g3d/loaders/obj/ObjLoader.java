/*
 * Stand-in for the OBJ loader of old libGDX versions, which no served libGDX version has.
 * Written for Assets.loadMesh: reads the Wavefront lines v, vt, vn and triangle faces f.
 */
package com.badlogic.gdx.graphics.g3d.loaders.obj;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ObjLoader {

	/**
	 * Builds a non-indexed mesh of positions, plus texture coordinates and normals when the faces
	 * name them; flipV turns v into 1 - v.
	 */
	public static Mesh loadObj(InputStream in, boolean flipV) {
		FloatArray positions = new FloatArray();
		FloatArray uvs = new FloatArray();
		FloatArray normals = new FloatArray();
		List<String> corners = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] t = line.trim().split("\\s+");
				if (t[0].equals("v")) {
					positions.add(Float.parseFloat(t[1]));
					positions.add(Float.parseFloat(t[2]));
					positions.add(Float.parseFloat(t[3]));
				} else if (t[0].equals("vt")) {
					float v = Float.parseFloat(t[2]);
					uvs.add(Float.parseFloat(t[1]));
					uvs.add(flipV ? 1 - v : v);
				} else if (t[0].equals("vn")) {
					normals.add(Float.parseFloat(t[1]));
					normals.add(Float.parseFloat(t[2]));
					normals.add(Float.parseFloat(t[3]));
				} else if (t[0].equals("f")) {
					corners.add(t[1]);
					corners.add(t[2]);
					corners.add(t[3]);
				}
			}
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't read obj", e);
		}
		if (corners.isEmpty()) return null;

		String[] first = corners.get(0).split("/");
		boolean hasUV = first.length > 1 && first[1].length() > 0;
		boolean hasNormals = first.length > 2;
		List<VertexAttribute> attributes = new ArrayList<VertexAttribute>();
		attributes.add(new VertexAttribute(Usage.Position, 3, ShaderProgram.POSITION_ATTRIBUTE));
		if (hasUV) attributes.add(new VertexAttribute(Usage.TextureCoordinates, 2, ShaderProgram.TEXCOORD_ATTRIBUTE + "0"));
		if (hasNormals) attributes.add(new VertexAttribute(Usage.Normal, 3, ShaderProgram.NORMAL_ATTRIBUTE));

		FloatArray vertices = new FloatArray();
		for (String corner : corners) {
			String[] idx = corner.split("/");
			int p = Integer.parseInt(idx[0]) - 1;
			vertices.addAll(positions.items, p * 3, 3);
			if (hasUV) vertices.addAll(uvs.items, (Integer.parseInt(idx[1]) - 1) * 2, 2);
			if (hasNormals) vertices.addAll(normals.items, (Integer.parseInt(idx[2]) - 1) * 3, 3);
		}
		Mesh mesh = new Mesh(true, corners.size(), 0, attributes.toArray(new VertexAttribute[attributes.size()]));
		mesh.setVertices(vertices.toArray());
		return mesh;
	}
}
