// Stand-in for a Hilt entry-point marker that the generated component implements.
package entry

interface ModuleEntryPoint
