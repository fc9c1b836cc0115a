/*
 * Answers libGDX's GL20 calls without a GPU: one counter hands out names of every kind, shader
 * sources are kept so glLinkProgram can list a program's attributes and uniforms from their
 * declarations, and the glViewport rectangle is kept for GL_VIEWPORT queries; other calls give
 * fixed answers or do nothing.
 */
package device;

import com.badlogic.gdx.graphics.GL20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the device's OpenGL ES 2.0 (libGDX's AndroidGL20, which is JNI only). It draws
 * nothing, but answers as a working GL would: ids from glGen and glCreate, shaders that compile and
 * programs that link, the attributes and uniforms declared in the shader sources, and the limits
 * of a common phone GPU.
 */
public class Gpu implements GL20 {

    private static final Pattern DECLARATION = Pattern.compile(
            "\\b(attribute|uniform)\\s+(?:(?:lowp|mediump|highp)\\s+)?(\\w+)\\s+([^;]+);");
    private static final Map<String, Integer> TYPES = new HashMap<String, Integer>();
    static {
        TYPES.put("float", GL_FLOAT);
        TYPES.put("vec2", GL_FLOAT_VEC2);
        TYPES.put("vec3", GL_FLOAT_VEC3);
        TYPES.put("vec4", GL_FLOAT_VEC4);
        TYPES.put("int", GL_INT);
        TYPES.put("ivec2", GL_INT_VEC2);
        TYPES.put("ivec3", GL_INT_VEC3);
        TYPES.put("ivec4", GL_INT_VEC4);
        TYPES.put("bool", GL_BOOL);
        TYPES.put("mat2", GL_FLOAT_MAT2);
        TYPES.put("mat3", GL_FLOAT_MAT3);
        TYPES.put("mat4", GL_FLOAT_MAT4);
        TYPES.put("sampler2D", GL_SAMPLER_2D);
        TYPES.put("samplerCube", GL_SAMPLER_CUBE);
    }

    /** One attribute or uniform of a linked program; its location is its index in the list. */
    private static class Variable {
        String name;
        int type;
        int size;
    }

    private static class Program {
        final List<Integer> shaders = new ArrayList<Integer>();
        final List<Variable> attributes = new ArrayList<Variable>();
        final List<Variable> uniforms = new ArrayList<Variable>();
    }

    private int lastId;
    private final Map<Integer, String> shaderSources = new HashMap<Integer, String>();
    private final Map<Integer, Program> programs = new HashMap<Integer, Program>();
    private final int[] viewport = new int[4];

    private int newIds(int n, IntBuffer ids) {
        // Names of all kinds share this counter and are never given back on delete, unlike a real
        // GL, where each object kind has its own names.
        for (int i = 0; i < n; i++) ids.put(ids.position() + i, ++lastId);
        return lastId;
    }

    @Override public int glGenTexture() { return ++lastId; }
    @Override public void glGenTextures(int n, IntBuffer textures) { newIds(n, textures); }
    @Override public int glGenBuffer() { return ++lastId; }
    @Override public void glGenBuffers(int n, IntBuffer buffers) { newIds(n, buffers); }
    @Override public int glGenFramebuffer() { return ++lastId; }
    @Override public void glGenFramebuffers(int n, IntBuffer framebuffers) { newIds(n, framebuffers); }
    @Override public int glGenRenderbuffer() { return ++lastId; }
    @Override public void glGenRenderbuffers(int n, IntBuffer renderbuffers) { newIds(n, renderbuffers); }

    @Override public int glCreateShader(int type) {
        shaderSources.put(++lastId, "");
        return lastId;
    }

    @Override public void glShaderSource(int shader, String string) { shaderSources.put(shader, string); }

    @Override public void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Only GL_COMPILE_STATUS is answered, always GL_TRUE; any other query, such as
        // GL_INFO_LOG_LENGTH or GL_SHADER_TYPE, gives 0 where a real GL reports the value.
        params.put(params.position(), pname == GL_COMPILE_STATUS ? GL_TRUE : 0);
    }

    @Override public String glGetShaderInfoLog(int shader) { return ""; }

    @Override public int glCreateProgram() {
        programs.put(++lastId, new Program());
        return lastId;
    }

    @Override public void glAttachShader(int program, int shader) { programs.get(program).shaders.add(shader); }

    /** Reads the attribute and uniform declarations of the attached shaders, each name once. */
    @Override public void glLinkProgram(int program) {
        // Every declaration found counts, even one the shader never uses, where a real GL lists
        // only active variables; with glBindAttribLocation ignored, attribute locations follow
        // declaration order.
        Program p = programs.get(program);
        p.attributes.clear();
        p.uniforms.clear();
        for (int shader : p.shaders) {
            Matcher m = DECLARATION.matcher(shaderSources.get(shader));
            while (m.find()) {
                List<Variable> list = m.group(1).equals("attribute") ? p.attributes : p.uniforms;
                for (String declared : m.group(3).split(",")) {
                    Variable v = new Variable();
                    String name = declared.trim();
                    int bracket = name.indexOf('[');
                    v.size = bracket < 0 ? 1 : Integer.parseInt(name.substring(bracket + 1, name.indexOf(']')).trim());
                    v.name = bracket < 0 ? name : name.substring(0, bracket).trim();
                    Integer type = TYPES.get(m.group(2));
                    v.type = type == null ? GL_FLOAT : type;
                    if (find(list, v.name) < 0) list.add(v);
                }
            }
        }
    }

    @Override public void glGetProgramiv(int program, int pname, IntBuffer params) {
        Program p = programs.get(program);
        int value = 0;
        // Link and validate status are GL_TRUE whatever the sources hold; pnames not handled here,
        // such as the longest name lengths, give 0.
        if (pname == GL_LINK_STATUS || pname == GL_VALIDATE_STATUS) value = GL_TRUE;
        else if (pname == GL_ACTIVE_ATTRIBUTES) value = p.attributes.size();
        else if (pname == GL_ACTIVE_UNIFORMS) value = p.uniforms.size();
        else if (pname == GL_ATTACHED_SHADERS) value = p.shaders.size();
        params.put(params.position(), value);
    }

    @Override public String glGetProgramInfoLog(int program) { return ""; }

    @Override public String glGetActiveAttrib(int program, int index, IntBuffer size, IntBuffer type) {
        return active(programs.get(program).attributes.get(index), size, type);
    }

    @Override public String glGetActiveUniform(int program, int index, IntBuffer size, IntBuffer type) {
        return active(programs.get(program).uniforms.get(index), size, type);
    }

    /** As a GL reports it: an array by its first element's name. */
    private static String active(Variable v, IntBuffer size, IntBuffer type) {
        size.put(size.position(), v.size);
        type.put(type.position(), v.type);
        return v.size > 1 ? v.name + "[0]" : v.name;
    }

    @Override public int glGetAttribLocation(int program, String name) { return find(programs.get(program).attributes, name); }

    @Override public int glGetUniformLocation(int program, String name) {
        // A real GL also gives locations for later elements such as name[1]; here those give -1,
        // and a whole array takes one location.
        return find(programs.get(program).uniforms, name.endsWith("[0]") ? name.substring(0, name.length() - 3) : name);
    }

    private static int find(List<Variable> list, String name) {
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).name.equals(name)) return i;
        return -1;
    }

    @Override public void glGetIntegerv(int pname, IntBuffer params) {
        int at = params.position();
        switch (pname) {
            case GL_MAX_TEXTURE_SIZE: params.put(at, 4096); break;
            case GL_MAX_TEXTURE_IMAGE_UNITS: case GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS: params.put(at, 16); break;
            case GL_MAX_VERTEX_ATTRIBS: params.put(at, 16); break;
            case GL_VIEWPORT: for (int i = 0; i < 4; i++) params.put(at + i, viewport[i]); break;
            default: params.put(at, 0);
        }
    }

    @Override public String glGetString(int name) {
        switch (name) {
            case GL_VERSION: return "OpenGL ES 2.0";
            case GL_SHADING_LANGUAGE_VERSION: return "OpenGL ES GLSL ES 1.00";
            case GL_VENDOR: case GL_RENDERER: return "device";
            default: return "";
        }
    }

    /**
     * Never reports an error, even for calls a real GL would reject.
     */
    @Override public int glGetError() { return GL_NO_ERROR; }

    @Override public int glCheckFramebufferStatus(int target) { return GL_FRAMEBUFFER_COMPLETE; }

    @Override public void glViewport(int x, int y, int width, int height) {
        viewport[0] = x;
        viewport[1] = y;
        viewport[2] = width;
        viewport[3] = height;
    }

    // Everything below draws nothing and keeps nothing.
    @Override public void glActiveTexture(int p0) { }
    @Override public void glBindTexture(int p0, int p1) { }
    @Override public void glBlendFunc(int p0, int p1) { }
    @Override public void glClear(int p0) { }
    @Override public void glClearColor(float p0, float p1, float p2, float p3) { }
    @Override public void glClearDepthf(float p0) { }
    @Override public void glClearStencil(int p0) { }
    @Override public void glColorMask(boolean p0, boolean p1, boolean p2, boolean p3) { }
    @Override public void glCompressedTexImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, Buffer p7) { }
    @Override public void glCompressedTexSubImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, Buffer p8) { }
    @Override public void glCopyTexImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) { }
    @Override public void glCopyTexSubImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) { }
    @Override public void glCullFace(int p0) { }
    @Override public void glDeleteTextures(int p0, IntBuffer p1) { }
    @Override public void glDeleteTexture(int p0) { }
    @Override public void glDepthFunc(int p0) { }
    @Override public void glDepthMask(boolean p0) { }
    @Override public void glDepthRangef(float p0, float p1) { }
    @Override public void glDisable(int p0) { }
    @Override public void glDrawArrays(int p0, int p1, int p2) { }
    @Override public void glDrawElements(int p0, int p1, int p2, Buffer p3) { }
    @Override public void glEnable(int p0) { }
    @Override public void glFinish() { }
    @Override public void glFlush() { }
    @Override public void glFrontFace(int p0) { }
    @Override public void glHint(int p0, int p1) { }
    @Override public void glLineWidth(float p0) { }
    @Override public void glPixelStorei(int p0, int p1) { }
    @Override public void glPolygonOffset(float p0, float p1) { }
    @Override public void glReadPixels(int p0, int p1, int p2, int p3, int p4, int p5, Buffer p6) { }
    @Override public void glScissor(int p0, int p1, int p2, int p3) { }
    @Override public void glStencilFunc(int p0, int p1, int p2) { }
    @Override public void glStencilMask(int p0) { }
    @Override public void glStencilOp(int p0, int p1, int p2) { }
    @Override public void glTexImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, Buffer p8) { }
    @Override public void glTexParameterf(int p0, int p1, float p2) { }
    @Override public void glTexSubImage2D(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, Buffer p8) { }
    /**
     * Ignored here; a real GL would give the attribute this location at the next link.
     */
    @Override public void glBindAttribLocation(int p0, int p1, String p2) { }
    @Override public void glBindBuffer(int p0, int p1) { }
    @Override public void glBindFramebuffer(int p0, int p1) { }
    @Override public void glBindRenderbuffer(int p0, int p1) { }
    @Override public void glBlendColor(float p0, float p1, float p2, float p3) { }
    @Override public void glBlendEquation(int p0) { }
    @Override public void glBlendEquationSeparate(int p0, int p1) { }
    @Override public void glBlendFuncSeparate(int p0, int p1, int p2, int p3) { }
    @Override public void glBufferData(int p0, int p1, Buffer p2, int p3) { }
    @Override public void glBufferSubData(int p0, int p1, int p2, Buffer p3) { }
    @Override public void glCompileShader(int p0) { }
    @Override public void glDeleteBuffer(int p0) { }
    @Override public void glDeleteBuffers(int p0, IntBuffer p1) { }
    @Override public void glDeleteFramebuffer(int p0) { }
    @Override public void glDeleteFramebuffers(int p0, IntBuffer p1) { }
    @Override public void glDeleteProgram(int p0) { }
    @Override public void glDeleteRenderbuffer(int p0) { }
    @Override public void glDeleteRenderbuffers(int p0, IntBuffer p1) { }
    @Override public void glDeleteShader(int p0) { }
    @Override public void glDetachShader(int p0, int p1) { }
    @Override public void glDisableVertexAttribArray(int p0) { }
    @Override public void glDrawElements(int p0, int p1, int p2, int p3) { }
    @Override public void glEnableVertexAttribArray(int p0) { }
    @Override public void glFramebufferRenderbuffer(int p0, int p1, int p2, int p3) { }
    @Override public void glFramebufferTexture2D(int p0, int p1, int p2, int p3, int p4) { }
    @Override public void glGenerateMipmap(int p0) { }
    @Override public void glGetAttachedShaders(int p0, int p1, Buffer p2, IntBuffer p3) { }
    /**
     * Leaves the buffer as it was, where a real GL writes the queried state.
     */
    @Override public void glGetBooleanv(int p0, Buffer p1) { }
    @Override public void glGetBufferParameteriv(int p0, int p1, IntBuffer p2) { }
    @Override public void glGetFloatv(int p0, FloatBuffer p1) { }
    @Override public void glGetFramebufferAttachmentParameteriv(int p0, int p1, int p2, IntBuffer p3) { }
    @Override public void glGetRenderbufferParameteriv(int p0, int p1, IntBuffer p2) { }
    @Override public void glGetShaderPrecisionFormat(int p0, int p1, IntBuffer p2, IntBuffer p3) { }
    @Override public void glGetTexParameterfv(int p0, int p1, FloatBuffer p2) { }
    @Override public void glGetTexParameteriv(int p0, int p1, IntBuffer p2) { }
    @Override public void glGetUniformfv(int p0, int p1, FloatBuffer p2) { }
    @Override public void glGetUniformiv(int p0, int p1, IntBuffer p2) { }
    @Override public void glGetVertexAttribfv(int p0, int p1, FloatBuffer p2) { }
    @Override public void glGetVertexAttribiv(int p0, int p1, IntBuffer p2) { }
    @Override public void glGetVertexAttribPointerv(int p0, int p1, Buffer p2) { }
    /**
     * These glIs calls answer false even for names this class handed out, where a real GL answers
     * true for live objects.
     */
    @Override public boolean glIsBuffer(int p0) { return false; }
    @Override public boolean glIsEnabled(int p0) { return false; }
    @Override public boolean glIsFramebuffer(int p0) { return false; }
    @Override public boolean glIsProgram(int p0) { return false; }
    @Override public boolean glIsRenderbuffer(int p0) { return false; }
    @Override public boolean glIsShader(int p0) { return false; }
    @Override public boolean glIsTexture(int p0) { return false; }
    @Override public void glReleaseShaderCompiler() { }
    @Override public void glRenderbufferStorage(int p0, int p1, int p2, int p3) { }
    @Override public void glSampleCoverage(float p0, boolean p1) { }
    @Override public void glShaderBinary(int p0, IntBuffer p1, int p2, Buffer p3, int p4) { }
    @Override public void glStencilFuncSeparate(int p0, int p1, int p2, int p3) { }
    @Override public void glStencilMaskSeparate(int p0, int p1) { }
    @Override public void glStencilOpSeparate(int p0, int p1, int p2, int p3) { }
    @Override public void glTexParameterfv(int p0, int p1, FloatBuffer p2) { }
    @Override public void glTexParameteri(int p0, int p1, int p2) { }
    @Override public void glTexParameteriv(int p0, int p1, IntBuffer p2) { }
    @Override public void glUniform1f(int p0, float p1) { }
    @Override public void glUniform1fv(int p0, int p1, FloatBuffer p2) { }
    @Override public void glUniform1fv(int p0, int p1, float[] p2, int p3) { }
    @Override public void glUniform1i(int p0, int p1) { }
    @Override public void glUniform1iv(int p0, int p1, IntBuffer p2) { }
    @Override public void glUniform1iv(int p0, int p1, int[] p2, int p3) { }
    @Override public void glUniform2f(int p0, float p1, float p2) { }
    @Override public void glUniform2fv(int p0, int p1, FloatBuffer p2) { }
    @Override public void glUniform2fv(int p0, int p1, float[] p2, int p3) { }
    @Override public void glUniform2i(int p0, int p1, int p2) { }
    @Override public void glUniform2iv(int p0, int p1, IntBuffer p2) { }
    @Override public void glUniform2iv(int p0, int p1, int[] p2, int p3) { }
    @Override public void glUniform3f(int p0, float p1, float p2, float p3) { }
    @Override public void glUniform3fv(int p0, int p1, FloatBuffer p2) { }
    @Override public void glUniform3fv(int p0, int p1, float[] p2, int p3) { }
    @Override public void glUniform3i(int p0, int p1, int p2, int p3) { }
    @Override public void glUniform3iv(int p0, int p1, IntBuffer p2) { }
    @Override public void glUniform3iv(int p0, int p1, int[] p2, int p3) { }
    @Override public void glUniform4f(int p0, float p1, float p2, float p3, float p4) { }
    @Override public void glUniform4fv(int p0, int p1, FloatBuffer p2) { }
    @Override public void glUniform4fv(int p0, int p1, float[] p2, int p3) { }
    @Override public void glUniform4i(int p0, int p1, int p2, int p3, int p4) { }
    @Override public void glUniform4iv(int p0, int p1, IntBuffer p2) { }
    @Override public void glUniform4iv(int p0, int p1, int[] p2, int p3) { }
    @Override public void glUniformMatrix2fv(int p0, int p1, boolean p2, FloatBuffer p3) { }
    @Override public void glUniformMatrix2fv(int p0, int p1, boolean p2, float[] p3, int p4) { }
    @Override public void glUniformMatrix3fv(int p0, int p1, boolean p2, FloatBuffer p3) { }
    @Override public void glUniformMatrix3fv(int p0, int p1, boolean p2, float[] p3, int p4) { }
    @Override public void glUniformMatrix4fv(int p0, int p1, boolean p2, FloatBuffer p3) { }
    @Override public void glUniformMatrix4fv(int p0, int p1, boolean p2, float[] p3, int p4) { }
    @Override public void glUseProgram(int p0) { }
    @Override public void glValidateProgram(int p0) { }
    @Override public void glVertexAttrib1f(int p0, float p1) { }
    @Override public void glVertexAttrib1fv(int p0, FloatBuffer p1) { }
    @Override public void glVertexAttrib2f(int p0, float p1, float p2) { }
    @Override public void glVertexAttrib2fv(int p0, FloatBuffer p1) { }
    @Override public void glVertexAttrib3f(int p0, float p1, float p2, float p3) { }
    @Override public void glVertexAttrib3fv(int p0, FloatBuffer p1) { }
    @Override public void glVertexAttrib4f(int p0, float p1, float p2, float p3, float p4) { }
    @Override public void glVertexAttrib4fv(int p0, FloatBuffer p1) { }
    @Override public void glVertexAttribPointer(int p0, int p1, int p2, boolean p3, int p4, Buffer p5) { }
    @Override public void glVertexAttribPointer(int p0, int p1, int p2, boolean p3, int p4, int p5) { }
}
