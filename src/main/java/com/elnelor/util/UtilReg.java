package com.elnelor.util;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.Perl5Substitution;
import org.apache.oro.text.regex.Util;

public class UtilReg {
	/**
	 * 正规法则运算
	 * @param reg String
	 * @param inputValue String
	 * @param replaceValue String
	 * @param iCount int 替换的最大数量
	 * @return String 
	 * @throws Exception
	 */
	public static String RegReplace(String reg, String inputValue,	String replaceValue,int iCount) throws Exception {
		// The pattern is compiled on every call and always matches case-insensitively.
		PatternCompiler compile = new Perl5Compiler();
		try {
			Pattern p = compile.compile(reg, Perl5Compiler.CASE_INSENSITIVE_MASK);
			Perl5Matcher pm = new Perl5Matcher();
			// INTERPOLATE_ALL lets $1 and the like in replaceValue refer to matched groups. iCount
			// caps the number of replacements; Util.SUBSTITUTE_ALL replaces every match.
			return Util.substitute(pm, p, new Perl5Substitution(replaceValue, Perl5Substitution.INTERPOLATE_ALL), inputValue,iCount);
		} catch (MalformedPatternException ex) {
			// A malformed pattern is rethrown as a plain Exception that carries the parser's
			// message.
			throw new Exception("循环方式的匹配发生错误"+ex.getMessage());
		}
	}//----end RegReplace
	/**
	 * 正规法则运算
	 * @param reg String
	 * @param inputValue String
	 * @param replaceValue String
	 * @return String
	 * @throws Exception
	 */
	public static String RegReplace(String reg, String inputValue,	String replaceValue) throws Exception {
		PatternCompiler compile = new Perl5Compiler();
		try {
			Pattern p = compile.compile(reg, Perl5Compiler.CASE_INSENSITIVE_MASK);
			Perl5Matcher pm = new Perl5Matcher();
			// Only the first match is replaced.
			return Util.substitute(pm, p, new Perl5Substitution(replaceValue, 1), inputValue);
		} catch (MalformedPatternException ex) {
			throw new Exception("循环方式的匹配发生错误"+ex.getMessage());
		}
	}
}
