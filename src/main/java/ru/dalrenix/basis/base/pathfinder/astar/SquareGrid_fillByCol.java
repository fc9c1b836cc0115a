/*
 * Models a rectangular grid of mWidth columns by mHeight rows of square cells, each mSize units
 * wide, as the graph that the A* search walks. Cells are Node values addressed by column and row.
 * A cell's flat index is col * mHeight + row, which is also the position where allNodes places it,
 * so getIdxForNode, getNodeByIdx and allNodes agree with each other. nodeValid is the single
 * bounds check: pointToNode and nodeNeighbors both filter through it. The __hx_ methods let the
 * Haxe runtime read, write and list the four fields by name.
 */
package ru.dalrenix.basis.base.pathfinder.astar;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

import ru.dalrenix.basis.java.math.JavaVector2DExt;

@SuppressWarnings(value = "unchecked")
public class SquareGrid_fillByCol extends Graph {

    /** the width of the map */
    public int mWidth;
    /**the height of the map */
    public int mHeight;
    /** width and height of the nodes on the map */
    public int mSize;
    /** whether diagonal traversal is allowed */
    public boolean mWithDiagonal;

    /**
     * withDiagonal is an Object rather than a boolean so that callers can pass null to get the
     * default, which is diagonal moves on.
     */
    public SquareGrid_fillByCol(int width, int height, int size, Object withDiagonal) {
        __hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_SquareGrid_fillByCol(this, width, height, size, withDiagonal);
    }

    public static void __hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_SquareGrid_fillByCol(SquareGrid_fillByCol grid,
            int width, int height, int size, Object withDiagonal) {
        grid.mWithDiagonal = true;
        // a missing (null) flag means diagonal traversal is allowed
        boolean tmp1;
        if (!Runtime.eq(withDiagonal, null)) {
            tmp1 = Runtime.toBool(withDiagonal);
        } else {
            tmp1 = true;
        }
        // The casts through double leave the int values unchanged. No range check is made, so a
        // width or height of zero or less gives an empty allNodes.
        grid.mWidth = (int) (double) (width);
        grid.mHeight = (int) (double) (height);
        grid.mSize = (int) (double) (size);
        grid.mWithDiagonal = tmp1;
    }

    @Override
    public Array<Node> allNodes() {
        Array<Node> nodes = new Array<Node>();
        {
            // Columns form the outer loop and rows the inner one, so each node's position in the
            // result equals getIdxForNode. For width 2 and height 3 the order is
            // (0,0),(0,1),(0,2),(1,0),(1,1),(1,2).
            int nextCol = 0;
            int colCount = this.mWidth;
            while (nextCol < colCount) {
                int i = nextCol++;
                {
                    int nextRow = 0;
                    int rowCount = this.mHeight;
                    while (nextRow < rowCount) {
                        int j = nextRow++;
                        {
                            nodes.push(new Node(i, j));
                        }
                    }
                }
            }
        }

        return nodes;
    }

    @Override
    public Node centerNode() {
        // Both halves are floored, so width 5 gives column 2 and width 4 also gives column 2.
        Integer col = (int) ((Math.floor(((double) (this.mWidth)) / 2)));
        Integer row = (int) ((Math.floor(((double) (this.mHeight)) / 2)));
        return new Node(col, row);
    }

    @Override
    public int getIdxForNode(Node node) {
        // Column-major flat index. For a grid 4 rows high, node (2,1) maps to 2 * 4 + 1 = 9.
        return node.col * this.mHeight + node.row;
    }

    @Override
    public Node getNodeByIdx(int idx) {
        // Reverses getIdxForNode for in-range indexes: with height 4, index 9 gives column 9 / 4 =
        // 2 and row 9 % 4 = 1.
        Integer col = (int) ((idx / this.mHeight));
        Integer row = (int) ((idx % ((double) (this.mHeight))));
        return new Node(col, row);
    }

    @Override
    public boolean nodesEqual(Node node0, Node node1) {
        return node0.col == node1.col && node0.row == node1.row;
    }

    @Override
    public Array<Node> nodeVertices(Node node) {
        // Returns the four corner points of the cell, going round it: (col,row), (col+1,row),
        // (col+1,row+1), (col,row+1). Corners on the far edge have col == mWidth or row == mHeight
        // and would fail nodeValid, so they are not filtered.
        return new Array<Node>(new Node[]{new Node(node.col, node.row), new Node(node.col + 1, node.row), new Node(node.col + 1, node.row + 1), new Node(node.col, node.row + 1)});
    }

    @Override
    public JavaVector2DExt vertexGeom(Node node) {
        // Scales a corner's grid coordinates to world units. With mSize 32, node (3,2) maps to
        // (96,64).
        return new JavaVector2DExt(node.col * this.mSize, node.row * this.mSize);
    }

    @Override
    public boolean nodeValid(Node node) {
        // The lower bounds are inclusive and the upper bounds exclusive, so valid columns run from
        // 0 to mWidth - 1 and valid rows from 0 to mHeight - 1.
        return node.col >= 0 && node.col < this.mWidth && node.row >= 0 && node.row < this.mHeight;
    }

    @Override
    public Node pointToNode(JavaVector2DExt pnt) {
        // Divides the point by the cell size and floors the result to find the cell that contains
        // it. With mSize 32, the point (100,40) gives (3.125,1.25), which becomes node (3,1). A
        // point outside the grid yields null, not a clamped node.
        double col = pnt.x / this.mSize;
        double row = pnt.y / this.mSize;
        Integer node = (int) Math.floor(col);
        Integer node1 = (int) Math.floor(row);
        Node node2 = new Node(node, node1);
        if (this.nodeValid(node2)) {
            return node2;
        }
        else {
            return null;
        }
    }

    @Override
    public Array<Node> nodeNeighbors(Node node) {
        // The four orthogonal cells come first (+col, +row, -col, -row). The four diagonals are
        // appended only when mWithDiagonal is set.
        Array<Node> neighbours = new Array<Node>(new Node[]{new Node(node.col + 1, node.row), new Node(node.col, node.row + 1), new Node(node.col - 1, node.row), new Node(node.col, node.row - 1)});
        if (this.mWithDiagonal) {
            neighbours.push(new Node(node.col + 1, node.row + 1));
            neighbours.push(new Node(node.col - 1, node.row + 1));
            neighbours.push(new Node(node.col - 1, node.row - 1));
            neighbours.push(new Node(node.col + 1, node.row - 1));
        }

        // Candidates that fall off the grid are dropped. A corner cell such as (0,0) therefore
        // keeps only (1,0), (0,1) and, with diagonals on, (1,1).
        Array<Node> validNeighbours = new Array<Node>();
        {
            int index = 0;

            while (index < neighbours.length) {
                Node i = neighbours.__get(index);
                ++index;
                if (this.nodeValid(i)) {
                    validNeighbours.push(i);
                }
            }
        }

        return validNeighbours;
    }

    @Override
    public float distance(Node node0, Node node1) {
        // Manhattan distance |dcol| + |drow|, even when diagonal moves are allowed. From (0,0) to
        // (3,2) it is 5, and one diagonal step counts as 2.
        return (float) (Math.abs(((double) (node0.col)) - node1.col) + Math.abs(((double) (node0.row)) - node1.row));
    }

    /**
     * Skips the constructor body, so all fields keep their Java defaults: zero dimensions and
     * mWithDiagonal false.
     */
    public SquareGrid_fillByCol(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Dynamic writes convert through Runtime.toInt or Runtime.toBool and return the value as
        // passed in, not the converted one. Names not listed here go to Graph.
        switch (field) {
            case "mHeight": {
                this.mHeight = Runtime.toInt(value);
                return value;
            }

            case "mSize": {
                this.mSize = Runtime.toInt(value);
                return value;
            }

            case "mWidth": {
                this.mWidth = Runtime.toInt(value);
                return value;
            }

            case "mWithDiagonal": {
                this.mWithDiagonal = Runtime.toBool(value);
                return value;
            }

            default: {
                return super.__hx_setField(field, value, handleProperties);
            }

        }

    }

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        // Numeric writes truncate toward zero, so 3.7 stores 3. mWithDiagonal is not handled here
        // and falls through to Graph.
        switch (field) {
            case "mHeight": {
                this.mHeight = (int) (double) (value);
                return value;
            }

            case "mSize": {
                this.mSize = (int) (double) (value);
                return value;
            }

            case "mWidth": {
                this.mWidth = (int) (double) (value);
                return value;
            }

            default: {
                return super.__hx_setField_f(field, value, handleProperties);
            }

        }

    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Method names return a Closure bound to this instance, and field names return the current
        // value boxed.
        switch (field) {
            case "allNodes": {
                return new Closure(this, "allNodes");
            }

            case "centerNode": {
                return new Closure(this, "centerNode");
            }

            case "distance": {
                return new Closure(this, "distance");
            }

            case "getIdxForNode": {
                return new Closure(this, "getIdxForNode");
            }

            case "getNodeByIdx": {
                return new Closure(this, "getNodeByIdx");
            }

            case "mHeight": {
                return this.mHeight;
            }

            case "mSize": {
                return this.mSize;
            }

            case "mWidth": {
                return this.mWidth;
            }

            case "mWithDiagonal": {
                return this.mWithDiagonal;
            }

            case "nodeNeighbors": {
                return new Closure(this, "nodeNeighbors");
            }

            case "nodeValid": {
                return new Closure(this, "nodeValid");
            }

            case "nodeVertices": {
                return new Closure(this, "nodeVertices");
            }

            case "nodesEqual": {
                return new Closure(this, "nodesEqual");
            }

            case "pointToNode": {
                return new Closure(this, "pointToNode");
            }

            case "vertexGeom": {
                return new Closure(this, "vertexGeom");
            }

            default: {
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
            }

        }

    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        switch (field) {
            case "mHeight": {
                return ((double) (this.mHeight));
            }

            case "mSize": {
                return ((double) (this.mSize));
            }

            case "mWidth": {
                return ((double) (this.mWidth));
            }

            default: {
                return super.__hx_getField_f(field, throwErrors, handleProperties);
            }

        }

    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // This class's field names are appended before those of Graph.
        baseArr.push("mWithDiagonal");
        baseArr.push("mHeight");
        baseArr.push("mWidth");
        baseArr.push("mSize");
        super.__hx_getFields(baseArr);
    }

}
