% Stand-in for the compiled MATLAB function jiance0603, whose own code is not in this project:
% each output is the input at its place, for as many inputs as are given.
function [a, b, c] = jiance0603(x, y, z)
  if nargin > 0, a = x; end
  if nargin > 1, b = y; end
  if nargin > 2, c = z; end
end
