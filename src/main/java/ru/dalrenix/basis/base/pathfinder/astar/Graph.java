/*
 * Describes the graph a Pathfinder searches: its nodes, each node's neighbors, per-node step costs
 * and node geometry. Most queries here return fixed answers (false, null, -1, an empty array or
 * the origin), while nodeGeom and nodeCenter are built on nodeVertices and vertexGeom, and
 * simpleCost reads the shared costs map through getIdxForNode. The __hx_ methods let the Haxe
 * runtime read and set costs and look up or call the graph's methods by their string names.
 */
package ru.dalrenix.basis.base.pathfinder.astar;

import haxe.ds.IntMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.math.JavaVector2DExt;

public class Graph extends HxObject
{
	/**
	 * Runs no initializer, so costs stays null until it is assigned, for example through
	 * __hx_setField.
	 */
	public Graph(EmptyObject empty)
	{
	}
	
	
	public Graph()
	{
		__hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_Graph(this);
	}
	
	
	/**
	 * The one place costs is created, shared by the public no-argument constructor.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_Graph(Graph __hx_this)
	{
		__hx_this.costs = new IntMap<java.lang.Object>();
	}
	
	
	public IntMap<java.lang.Object> costs;
	public boolean nodeValid(Node node)
	{
		return false;
	}
	
	
	/**
	 * Pathfinder.findPath calls this with the goal and each node it pops, to decide when the
	 * search ends.
	 */
	public boolean nodesEqual(Node a, Node b)
	{
		return false;
	}
	
	
	public Array<Node> nodeVertices(Node node)
	{
		return null;
	}
	
	
	public Array<Node> nodeNeighbors(Node node)
	{
		return null;
	}
	
	
	public Array<Node> allNodes()
	{
		return new Array<Node>();
	}
	
	
	public java.lang.Object pointToVertex(JavaVector2DExt point)
	{
		return -1;
	}
	
	
	public Node pointToNode(JavaVector2DExt m)
	{
		return null;
	}
	
	
	public JavaVector2DExt vertexGeom(Node vertex)
	{
		return new JavaVector2DExt(0.0, 0.0);
	}
	
	
	/**
	 * Keeps the order of nodeVertices, one vertexGeom position per vertex, so the result is as
	 * long as the vertex list.
	 */
	public Array<JavaVector2DExt> nodeGeom(Node vertex)
	{
		Array<JavaVector2DExt> geoms = new Array<JavaVector2DExt>();
		Array<Node> verts = this.nodeVertices(vertex);
		{
			int index = 0;
			while (index < verts.length)
			{
				Node v = verts.__get(index);
				++ index;
				geoms.push(this.vertexGeom(v));
			}
		}
		
		return geoms;
	}
	
	
	/**
	 * Sums the vertexGeom positions and divides each axis by the vertex count; for vertices at
	 * (0,0), (2,0), (2,2) and (0,2) the sum is (4,4) and the center is (2,2).
	 */
	public JavaVector2DExt nodeCenter(Node node)
	{
		JavaVector2DExt v = new JavaVector2DExt(0.0, 0.0);
		Array<Node> verts = this.nodeVertices(node);
		{
			int index = 0;
			while (index < verts.length)
			{
				Node m = verts.__get(index);
				++ index;
				v = JavaVector2DExt.add(v, this.vertexGeom(m));
			}
		}
		
		// average of all vertex positions
		return new JavaVector2DExt(Float.valueOf(v.x / verts.length), Float.valueOf(v.y / verts.length));
	}
	
	
	public Node centerNode()
	{
		return null;
	}
	
	
	public int getIdxForNode(Node node)
	{
		return -1;
	}
	
	
	public Node getNodeByIdx(int idx)
	{
		return null;
	}
	
	
	/**
	 * Only the destination node decides the cost; from is not read. Example: with costs holding
	 * {7: 2.5} and getIdxForNode(to) returning 7, the result is 2.5, while any index missing from
	 * the map gives 1.0.
	 */
	public float simpleCost(Node from, Node to)
	{
		if (!this.costs.exists(this.getIdxForNode(to)))
		{
			return 1.0F;
		}
		else
		{
			return ((float) (haxe.lang.Runtime.toDouble(this.costs.get(this.getIdxForNode(to)))) );
		}
	}
	
	
	/**
	 * Pathfinder.manhattanHeuristic adds this value to simpleCost(pos, goal) and subtracts 1.
	 */
	public float distance(Node a, Node b)
	{
		return 0.0F;
	}
	
	
	/**
	 * Only costs can be assigned by name; the value is cast to IntMap, and any other name goes to
	 * HxObject.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "costs":
			{
				this.costs = ((IntMap) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Each method name yields a new Closure bound to this graph, so two lookups give two distinct
	 * objects; costs is returned as the map itself.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "pointToVertex":
			{
				return new Closure(this, "pointToVertex");
			}
			
			
			case "simpleCost":
			{
				return new Closure(this, "simpleCost");
			}
			
			
			case "nodeNeighbors":
			{
				return new Closure(this, "nodeNeighbors");
			}
			
			
			case "getIdxForNode":
			{
				return new Closure(this, "getIdxForNode");
			}
			
			
			case "costs":
			{
				return this.costs;
			}
			
			
			case "vertexGeom":
			{
				return new Closure(this, "vertexGeom");
			}
			
			
			case "pointToNode":
			{
				return new Closure(this, "pointToNode");
			}
			
			
			case "distance":
			{
				return new Closure(this, "distance");
			}
			
			
			case "getNodeByIdx":
			{
				return new Closure(this, "getNodeByIdx");
			}
			
			
			case "nodeValid":
			{
				return new Closure(this, "nodeValid");
			}
			
			
			case "nodeCenter":
			{
				return new Closure(this, "nodeCenter");
			}
			
			
			case "nodeGeom":
			{
				return new Closure(this, "nodeGeom");
			}
			
			
			case "centerNode":
			{
				return new Closure(this, "centerNode");
			}
			
			
			case "nodeVertices":
			{
				return new Closure(this, "nodeVertices");
			}
			
			
			case "allNodes":
			{
				return new Closure(this, "allNodes");
			}
			
			
			case "nodesEqual":
			{
				return new Closure(this, "nodesEqual");
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Arguments are taken from dynargs by position and cast to the declared types, and
	 * getNodeByIdx converts its boxed index with Runtime.toInt; a wrong argument type fails on the
	 * cast.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs)
	{
		switch (field)
		{
			case "pointToVertex":
			{
				return this.pointToVertex(((JavaVector2DExt) (dynargs.__get(0)) ));
			}
			
			
			case "simpleCost":
			{
				return this.simpleCost(((Node) (dynargs.__get(0)) ), ((Node) (dynargs.__get(1)) ));
			}
			
			
			case "nodeNeighbors":
			{
				return this.nodeNeighbors(((Node) (dynargs.__get(0)) ));
			}
			
			
			case "getIdxForNode":
			{
				return this.getIdxForNode(((Node) (dynargs.__get(0)) ));
			}
			
			
			case "vertexGeom":
			{
				return this.vertexGeom(((Node) (dynargs.__get(0)) ));
			}
			
			
			case "pointToNode":
			{
				return this.pointToNode(((JavaVector2DExt) (dynargs.__get(0)) ));
			}
			
			
			case "distance":
			{
				return this.distance(((Node) (dynargs.__get(0)) ), ((Node) (dynargs.__get(1)) ));
			}
			
			
			case "getNodeByIdx":
			{
				return this.getNodeByIdx(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			}
			
			
			case "nodeValid":
			{
				return this.nodeValid(((Node) (dynargs.__get(0)) ));
			}
			
			
			case "nodeCenter":
			{
				return this.nodeCenter(((Node) (dynargs.__get(0)) ));
			}
			
			
			case "nodeGeom":
			{
				return this.nodeGeom(((Node) (dynargs.__get(0)) ));
			}
			
			
			case "centerNode":
			{
				return this.centerNode();
			}
			
			
			case "nodeVertices":
			{
				return this.nodeVertices(((Node) (dynargs.__get(0)) ));
			}
			
			
			case "allNodes":
			{
				return this.allNodes();
			}
			
			
			case "nodesEqual":
			{
				return this.nodesEqual(((Node) (dynargs.__get(0)) ), ((Node) (dynargs.__get(1)) ));
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Reports costs as this class's only data field, then lets HxObject add its own.
	 */
	@Override public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("costs");
		super.__hx_getFields(baseArr);
	}
}
